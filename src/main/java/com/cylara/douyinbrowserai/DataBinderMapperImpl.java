/*
 * Turns an inflated view and a layout resource id into the binding object for that layout, and
 * maps layout tag strings and numeric binding ids back to layout ids and property names. A lookup
 * goes from resource id to a small local index in layoutIndexes, then to a switch on that index.
 * There the view's tag must equal "layout/<name>_0" before the matching binding class is built.
 * Ids this mapper does not know give null or 0 rather than an exception, while a known layout with
 * a missing or wrong tag throws. All tables are static and filled once in static initializers, so
 * calls share them and need no setup.
 */
package com.cylara.douyinbrowserai;


import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cylara.douyinbrowserai.databinding.ActivityAllHotSearchBindingImpl;
import com.cylara.douyinbrowserai.databinding.CityItemBindingImpl;
import com.cylara.douyinbrowserai.databinding.CollectHistoryFragmentListBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogCollectHistoryMoreLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogEngineLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogHintLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogMoreLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogRenameLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogShareLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.DialogTracelessLayoutBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentAddUrlBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentAllCityWeatherBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentCollectHistoryTabBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentHomePageBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentHotSearchBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentMineBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentOpenWebBindingImpl;
import com.cylara.douyinbrowserai.databinding.FragmentSearchHistoryListBindingImpl;
import com.cylara.douyinbrowserai.databinding.ItemCollectHistoryBindingImpl;
import com.cylara.douyinbrowserai.databinding.ItemHotSearchBindingImpl;
import com.cylara.douyinbrowserai.databinding.ItemWindowBindingImpl;
import com.cylara.douyinbrowserai.databinding.MineItemBindingImpl;
import com.cylara.douyinbrowserai.databinding.WindowFragmentListBindingImpl;

import com.cylara.douyinbrowserai.databinding.ItemAddurlCatBindingImpl;

import com.cylara.douyinbrowserai.databinding.ItemSearchHistoryListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only layouts whose id is stored in layoutIndexes are handled; for any other id both
 * getDataBinder overloads return null and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are local indexes from 1 to 53 with gaps, for example 2, 3
     * and 6 are never stored. The index, not the resource id, drives the switch in getDataBinder,
     * and 25 layouts are stored.
     */
    public static final SparseIntArray layoutIndexes;

    /**
     * Works in the opposite direction to layoutIndexes, taking the tag string carried by a
     * layout's root view to its R.layout id; only getLayoutId reads it.
     */
    public static final class LayoutIdMap {
        /**
         * Holds 25 entries; the capacity of 51 only sizes the table. Each key is "layout/", then
         * the layout name, then the suffix "_0".
         */
        public static final HashMap<String, Integer> layoutTags = new HashMap<>(51);

        static {
            layoutTags.put("layout/activity_all_hot_search_0", R.layout.activity_all_hot_search);
            layoutTags.put("layout/city_item_0", R.layout.city_item);
            layoutTags.put("layout/collect_history_fragment_list_0", R.layout.collect_history_fragment_list);
            layoutTags.put("layout/dialog_collect_history_more_layout_0", R.layout.dialog_collect_history_more_layout);
            layoutTags.put("layout/dialog_engine_layout_0", R.layout.dialog_engine_layout);
            layoutTags.put("layout/dialog_hint_layout_0", R.layout.dialog_hint_layout);
            layoutTags.put("layout/dialog_more_layout_0", R.layout.dialog_more_layout);
            layoutTags.put("layout/dialog_rename_layout_0", R.layout.dialog_rename_layout);
            layoutTags.put("layout/dialog_share_layout_0", R.layout.dialog_share_layout);
            layoutTags.put("layout/dialog_traceless_layout_0", R.layout.dialog_traceless_layout);
            layoutTags.put("layout/fragment_add_url_0", R.layout.fragment_add_url);
            layoutTags.put("layout/fragment_all_city_weather_0", R.layout.fragment_all_city_weather);
            layoutTags.put("layout/fragment_collect_history_tab_0", R.layout.fragment_collect_history_tab);
            layoutTags.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
            layoutTags.put("layout/fragment_hot_search_0", R.layout.fragment_hot_search);
            layoutTags.put("layout/fragment_mine_0", R.layout.fragment_mine);
            layoutTags.put("layout/fragment_open_web_0", R.layout.fragment_open_web);
            layoutTags.put("layout/fragment_search_history_list_0", R.layout.fragment_search_history_list);
            layoutTags.put("layout/item_collect_history_0", R.layout.item_collect_history);
            layoutTags.put("layout/item_hot_search_0", R.layout.item_hot_search);
            layoutTags.put("layout/item_window_0", R.layout.item_window);
            layoutTags.put("layout/mine_item_0", R.layout.mine_item);
            layoutTags.put("layout/item_addurl_cat_0", R.layout.item_addurl_cat);
            layoutTags.put("layout/item_search_history_list_0", R.layout.item_search_history_list);
            layoutTags.put("layout/window_fragment_list_0", R.layout.window_fragment_list);
        }
    }

    /**
     * Single-view path: local index from layoutIndexes, then the tag check, then a new binding of
     * the matching class over the view. Returns null for an unknown id, for an index with no case
     * and for an index past block 1.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // layoutId is a layout resource id, not an index. SparseIntArray.get returns 0 for an id that was
        // never put, and every stored index is at least 1, so 0 marks a layout this mapper does
        // not own.
        int localizedLayoutId = layoutIndexes.get(layoutId);
        // The tag is read only for known layouts, so an unknown layoutId returns null even for a
        // view with no tag.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be checked, so this throws instead
            // of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Layout indexes are handled in blocks of 50
            int block = (localizedLayoutId - 1) / 50;
            if (block == 0) {
                // Each case accepts only its own tag string, so a view inflated from another
                // layout but passed with this layoutId is rejected with IllegalArgumentException.
                switch (localizedLayoutId) {
                    case 1:
                        // The literal is on the left, so a tag object that is not a String just
                        // fails equals and reaches the exception below.
                        if ("layout/activity_all_hot_search_0".equals(tag)) {
                            return new ActivityAllHotSearchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for activity_all_hot_search is invalid. Received: " + tag);
                    case 4:
                        if ("layout/city_item_0".equals(tag)) {
                            return new CityItemBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for city_item is invalid. Received: " + tag);
                    case 5:
                        if ("layout/collect_history_fragment_list_0".equals(tag)) {
                            return new CollectHistoryFragmentListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for collect_history_fragment_list is invalid. Received: " + tag);
                    case 9:
                        if ("layout/dialog_collect_history_more_layout_0".equals(tag)) {
                            return new DialogCollectHistoryMoreLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_collect_history_more_layout is invalid. Received: " + tag);
                    case 10:
                        if ("layout/dialog_engine_layout_0".equals(tag)) {
                            return new DialogEngineLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_engine_layout is invalid. Received: " + tag);
                    case 11:
                        if ("layout/dialog_hint_layout_0".equals(tag)) {
                            return new DialogHintLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_hint_layout is invalid. Received: " + tag);
                    case 14:
                        if ("layout/dialog_more_layout_0".equals(tag)) {
                            return new DialogMoreLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_more_layout is invalid. Received: " + tag);
                    case 15:
                        if ("layout/dialog_rename_layout_0".equals(tag)) {
                            return new DialogRenameLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_rename_layout is invalid. Received: " + tag);
                    case 16:
                        if ("layout/dialog_share_layout_0".equals(tag)) {
                            return new DialogShareLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_share_layout is invalid. Received: " + tag);
                    case 17:
                        if ("layout/dialog_traceless_layout_0".equals(tag)) {
                            return new DialogTracelessLayoutBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for dialog_traceless_layout is invalid. Received: " + tag);
                    case 19:
                        if ("layout/fragment_add_url_0".equals(tag)) {
                            return new FragmentAddUrlBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_add_url is invalid. Received: " + tag);
                    case 20:
                        if ("layout/fragment_all_city_weather_0".equals(tag)) {
                            return new FragmentAllCityWeatherBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_all_city_weather is invalid. Received: " + tag);
                    case 21:
                        if ("layout/fragment_collect_history_tab_0".equals(tag)) {
                            return new FragmentCollectHistoryTabBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_collect_history_tab is invalid. Received: " + tag);
                    case 24:
                        if ("layout/fragment_home_page_0".equals(tag)) {
                            return new FragmentHomePageBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
                    case 26:
                        if ("layout/fragment_hot_search_0".equals(tag)) {
                            return new FragmentHotSearchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_hot_search is invalid. Received: " + tag);
                    case 27:
                        if ("layout/fragment_mine_0".equals(tag)) {
                            return new FragmentMineBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
                    case 28:
                        if ("layout/fragment_open_web_0".equals(tag)) {
                            return new FragmentOpenWebBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_open_web is invalid. Received: " + tag);
                    case 30:
                        if ("layout/fragment_search_history_list_0".equals(tag)) {
                            return new FragmentSearchHistoryListBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for fragment_search_history_list is invalid. Received: " + tag);
                    case 33:
                        if ("layout/item_collect_history_0".equals(tag)) {
                            return new ItemCollectHistoryBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_collect_history is invalid. Received: " + tag);
                    case 37:
                        if ("layout/item_hot_search_0".equals(tag)) {
                            return new ItemHotSearchBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
                    case 46:
                        if ("layout/item_window_0".equals(tag)) {
                            return new ItemWindowBindingImpl(dataBindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for item_window is invalid. Received: " + tag);
                    // This binding's constructor takes a View array, so the single view is wrapped
                    // in a one-element array; the array overload below builds the same binding
                    // directly.
                    case 48:
                        if ("layout/mine_item_0".equals(tag)) {
                            return new MineItemBindingImpl(dataBindingComponent, new View[]{view});
                        }
                        throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
                    // Indexes under 51 that have no case return null instead of throwing; each of
                    // the 22 stored indexes below 51 has a case above.
                    default:
                        return null;
                }
            }
            // Block 1 holds the three indexes 51, 52 and 53, tested with plain ifs rather than a
            // switch; any other index from 51 to 100 returns null.
            if (block == 1) {
                if (localizedLayoutId == 51) {
                    if ("layout/window_fragment_list_0".equals(tag)) {
                        return new WindowFragmentListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for window_fragment_list is invalid. Received: " + tag);
                }
                if (localizedLayoutId == 52) {
                    if ("layout/item_addurl_cat_0".equals(tag)) {
                        return new ItemAddurlCatBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_addurl_cat is invalid. Received: " + tag);
                }
                if (localizedLayoutId == 53) {
                    if ("layout/item_search_history_list_0".equals(tag)) {
                        return new ItemSearchHistoryListBindingImpl(dataBindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_search_history_list is invalid. Received: " + tag);
                }
                return null;
            }
        }
        // Reached when layoutIndexes gives 0 for an unknown id, or when the index is 101 or more,
        // block 2 and up, which no stored entry reaches.
        return null;
    }

    /**
     * Multi-view path: only mine_item, index 48, is built from an array of root views; every other
     * known layout returns null here after its tag is checked.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
        int index;
        // Null or empty arrays return before views[0] is read, so no index exception is possible.
        // The assignment inside the condition runs only for a non-empty array.
        if (views == null || views.length == 0 || (index = layoutIndexes.get(layoutId)) <= 0) {
            return null;
        }
        // Only the first view's tag is checked; the other views in the array go to the binding
        // without a check.
        Object tag = views[0].getTag();
        // The tag check comes before the index test, so a missing tag throws even for a known
        // layout such as fragment_mine that this overload would otherwise answer with null.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (index != 48) {
            return null;
        } else {
            // Example: views holding one root with tag "layout/mine_item_0" and layoutId
            // R.layout.mine_item give index 48 and a MineItemBindingImpl over the whole array. The
            // same id with tag "layout/city_item_0" throws.
            if ("layout/mine_item_0".equals(tag)) {
                return new MineItemBindingImpl(dataBindingComponent, views);
            }
            throw new IllegalArgumentException("The tag for mine_item is invalid. Received: " + tag);
        }
    }

    /**
     * Inverse lookup by tag string: "layout/fragment_mine_0" returns R.layout.fragment_mine, while
     * a null tag, or a tag not stored (for example a name without the "_0" suffix), returns 0.
     */
    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag goes straight to 0; otherwise a HashMap miss gives null, which is also turned
        // into 0, so callers never see an unboxing failure.
        if (tag == null || (layoutId = LayoutIdMap.layoutTags.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final String convertBrIdToString(int id) {
        // Ids 0 to 37 map to property names, for example 12 gives "item" and 35 gives "viewModel";
        // any other id gets null from SparseArray.get rather than an exception.
        return BrIdNames.names.get(id);
    }

    /**
     * Builds a new list on every call with ten mapper instances, the first from the androidx base
     * adapters package and the rest from other packages; this mapper does not list itself.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity 10 matches the ten adds below, so the backing array does not need to grow.
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(10);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.welsalia.base.DataBinderMapperImpl());
        arrayList.add(new com.welsalia.common.DataBinderMapperImpl());
        arrayList.add(new com.welsalia.statistics.DataBinderMapperImpl());
        arrayList.add(new com.welsalia.topon.DataBinderMapperImpl());
        arrayList.add(new com.zalratro.DataBinderMapperImpl());
        arrayList.add(new com.rainy.base.ahzy.DataBinderMapperImpl());
        arrayList.add(new com.rainy.dialog.DataBinderMapperImpl());
        arrayList.add(new com.rainy.mvvm.databinding.DataBinderMapperImpl());
        arrayList.add(new com.rainy.ui_view.DataBinderMapperImpl());
        return arrayList;
    }

    /**
     * Works in the opposite direction to the numeric binding property ids, from id to property
     * name, and is read by convertBrIdToString.
     */
    public static final class BrIdNames {
        /**
         * Holds exactly 38 entries with keys 0 to 37 and no gaps, so the capacity matches the
         * contents.
         */
        public static final SparseArray<String> names = new SparseArray<>(38);

        static {
            // Id 0 is the "_all" entry; the property names from id 1 on follow case-sensitive
            // character order, which is why "oUser" sorts before "onClickBack".
            names.put(0, "_all");
            names.put(1, "bean");
            names.put(2, "checked");
            names.put(3, "countdown");
            names.put(4, "descColor");
            names.put(5, "detail");
            names.put(6, "goneImage");
            names.put(7, "goneRight");
            names.put(8, "icon");
            names.put(9, "imgRs");
            names.put(10, "isGone");
            names.put(11, "isWUHeng");
            names.put(12, "item");
            names.put(13, "lineColor");
            names.put(14, "loadMoreState");
            names.put(15, "name");
            names.put(16, "oUser");
            names.put(17, "onClickBack");
            names.put(18, "onClickCancel");
            names.put(19, "onClickClose");
            names.put(20, "onClickConfirm");
            names.put(21, "onClickJump");
            names.put(22, "onClickListener");
            names.put(23, "onClickShowPage");
            names.put(24, "onItemClickListener");
            names.put(25, "onItemLongClickListener");
            names.put(26, "onclickAdd");
            names.put(27, "page");
            names.put(28, "position");
            names.put(29, "show");
            names.put(30, "time");
            names.put(31, "title");
            names.put(32, "titleColor");
            names.put(33, "type");
            names.put(34, "url");
            names.put(35, "viewModel");
            names.put(36, "vm");
            names.put(37, "weather");
        }
    }

    static {
        // Runs when the class is first initialized, so layoutIndexes is filled before any
        // getDataBinder call reads it; capacity 51 is more than the 25 entries put.
        layoutIndexes = new SparseIntArray(51);
        layoutIndexes.put(R.layout.activity_all_hot_search, 1);
        layoutIndexes.put(R.layout.city_item, 4);
        layoutIndexes.put(R.layout.collect_history_fragment_list, 5);
        layoutIndexes.put(R.layout.dialog_collect_history_more_layout, 9);
        layoutIndexes.put(R.layout.dialog_engine_layout, 10);
        layoutIndexes.put(R.layout.dialog_hint_layout, 11);
        layoutIndexes.put(R.layout.dialog_more_layout, 14);
        layoutIndexes.put(R.layout.dialog_rename_layout, 15);
        layoutIndexes.put(R.layout.dialog_share_layout, 16);
        layoutIndexes.put(R.layout.dialog_traceless_layout, 17);
        layoutIndexes.put(R.layout.fragment_add_url, 19);
        layoutIndexes.put(R.layout.fragment_all_city_weather, 20);
        layoutIndexes.put(R.layout.fragment_collect_history_tab, 21);
        layoutIndexes.put(R.layout.fragment_home_page, 24);
        layoutIndexes.put(R.layout.fragment_hot_search, 26);
        layoutIndexes.put(R.layout.fragment_mine, 27);
        layoutIndexes.put(R.layout.fragment_open_web, 28);
        layoutIndexes.put(R.layout.fragment_search_history_list, 30);
        layoutIndexes.put(R.layout.item_collect_history, 33);
        layoutIndexes.put(R.layout.item_hot_search, 37);
        layoutIndexes.put(R.layout.item_window, 46);
        // Index 48 is tested in both getDataBinder overloads, so changing it means changing both.
        layoutIndexes.put(R.layout.mine_item, 48);
        // Indexes 51 to 53 fall in block 1 of the single-view path, and the if chain there
        // compares against exactly these values.
        layoutIndexes.put(R.layout.item_addurl_cat, 52);
        layoutIndexes.put(R.layout.item_search_history_list, 53);
        // Put last but still found by id, since SparseIntArray keeps its keys sorted whatever the
        // insertion order; the value 51 is the one the first block-1 test expects.
        layoutIndexes.put(R.layout.window_fragment_list, 51);
    }
}
