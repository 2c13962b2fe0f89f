/*
 * Integer ids that name data-binding variables. Generated bindings compare them in setVariable and
 * pass them to notifyPropertyChanged, as CityItemBindingImpl does with item (12) and
 * ActivityAllHotSearchBindingImpl with page (27). Being static final ints, the values are inlined
 * into every caller at compile time, so renumbering needs a full rebuild.
 */
package com.cylara.douyinbrowserai;

/** Binding variable ids, as the data binder mapper names them; data is the nav item of item_addurl_cat. */
public class BR {
    /**
     * Id 0 stands for the object as a whole; the hot-search binding's onFieldChange matches field
     * id 0 when its LiveData changes.
     */
    public static final int _all = 0;
    public static final int bean = 1;
    public static final int checked = 2;
    public static final int countdown = 3;
    public static final int descColor = 4;
    public static final int detail = 5;
    public static final int goneImage = 6;
    public static final int goneRight = 7;
    public static final int icon = 8;
    public static final int imgRs = 9;
    public static final int isGone = 10;
    public static final int isWUHeng = 11;
    public static final int item = 12;
    public static final int lineColor = 13;
    public static final int loadMoreState = 14;
    public static final int name = 15;
    public static final int oUser = 16;
    public static final int onClickBack = 17;
    public static final int onClickCancel = 18;
    public static final int onClickClose = 19;
    public static final int onClickConfirm = 20;
    public static final int onClickJump = 21;
    public static final int onClickListener = 22;
    public static final int onClickShowPage = 23;
    public static final int onItemClickListener = 24;
    public static final int onItemLongClickListener = 25;
    public static final int onclickAdd = 26;
    public static final int page = 27;
    public static final int position = 28;
    public static final int show = 29;
    public static final int time = 30;
    public static final int title = 31;
    public static final int titleColor = 32;
    public static final int type = 33;
    public static final int url = 34;
    public static final int viewModel = 35;
    public static final int vm = 36;
    public static final int weather = 37;
    /**
     * Ids 1 to 37 follow alphabetical name order, and data sits after them at 38. Every id must
     * stay unique.
     */
    public static final int data = 38;
}
