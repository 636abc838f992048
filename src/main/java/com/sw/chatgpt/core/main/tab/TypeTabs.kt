/*
 * Category data goes from assets/types.json through readTypeCategories into the view models'
 * beans. VerticalTabAdapter shows the category names and highlights one of them by position.
 * TypePagerAdapter gives each category a CreateDetailFragment page holding its type strings, in
 * the same order.
 */
package com.sw.chatgpt.core.main.tab

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.basiclib.base.BaseApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateDetailFragment
import org.json.JSONObject

/**
 * Open so that the beans' Item classes can subclass it.
 */
open class TypeCategory(val name: String, val types: ArrayList<String>)

// The categories under key ("create" or "assistant") of assets/types.json, each made by item(name, types).
fun <T> readTypeCategories(key: String, item: (String, ArrayList<String>) -> T): MutableList<T> {
    /**
     * The whole asset is read on each call, on the caller's thread. A missing file, a missing key
     * or the wrong JSON shape throws instead of giving an empty list.
     */
    val text = BaseApplication.instance.assets.open("types.json").bufferedReader().use { it.readText() }
    val categories = JSONObject(text).getJSONArray(key)
    /**
     * For example, {"create":[{"name":"A","types":["x","y"]}]} gives one item made from ("A",
     * ["x", "y"]), keeping the file's order.
     */
    return (0 until categories.length()).mapTo(ArrayList()) { i ->
        val category = categories.getJSONObject(i)
        val types = category.getJSONArray("types")
        item(category.getString("name"), (0 until types.length()).mapTo(ArrayList()) { types.getString(it) })
    }
}

class VerticalTabAdapter<T : TypeCategory>(list: MutableList<T>) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.item_create_detail_type, list) {

    /**
     * Starts at 0, so the first row is highlighted before any setCheck call.
     */
    private var checked = 0

    /**
     * Redraws every row; the position is not range-checked, and one outside the list leaves no row
     * highlighted.
     */
    fun setCheck(position: Int) {
        checked = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        holder.setText(R.id.tv_type, item.name)
        // The row's position is worked out from its item, and only the row equal to checked is
        // marked selected.
        holder.getView<TextView>(R.id.tv_type).isSelected = getItemPosition(item) == checked
    }
}

// The Boolean is kept as the callers give it; nothing gives it a use.
class TypePagerAdapter(activity: FragmentActivity, private val list: List<TypeCategory>, val flag: Boolean) :
    FragmentStateAdapter(activity) {

    /**
     * Page n shows the types of category n in the list.
     */
    override fun createFragment(position: Int): Fragment = CreateDetailFragment.newInstance(list[position].types)

    /**
     * One page per category; an empty list gives no pages.
     */
    override fun getItemCount(): Int = list.size
}
