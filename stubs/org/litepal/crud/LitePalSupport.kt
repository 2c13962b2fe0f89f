// Stand-in for LitePal's model base (org.litepal, not served): save() inserts a new row or updates the saved one,
// delete() removes it.
package org.litepal.crud

import org.litepal.LitePal

open class LitePalSupport {
    @Transient
    internal var baseObjId: Long = 0

    fun isSaved() = baseObjId > 0

    /**
     * Stores only this object's own fields; LitePal also saves its associations with other models.
     */
    fun save(): Boolean {
        val db = LitePal.database(javaClass)
        val values = LitePal.values(this)
        if (isSaved()) {
            db.update(LitePal.table(javaClass), values, "id = ?", arrayOf(baseObjId.toString()))
        } else {
            baseObjId = db.insert(LitePal.table(javaClass), null, values)
        }
        return baseObjId > 0
    }

    fun delete(): Int {
        if (!isSaved()) return 0
        val rows = LitePal.database(javaClass).delete(LitePal.table(javaClass), "id = ?", arrayOf(baseObjId.toString()))
        baseObjId = 0
        return rows
    }
}
