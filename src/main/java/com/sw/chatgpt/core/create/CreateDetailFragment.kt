/*
 * Shows one category's type strings as a three-column grid where one item can be selected.
 * newInstance stores the list in the arguments, so it survives fragment recreation. onCreateView
 * rebuilds the adapter from those arguments each time, so a new view starts with nothing selected.
 */
package com.sw.chatgpt.core.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.base.BaseFragment
import com.sw.chatgpt.core.create.adapter.CreateDetailTypeAdapter
import com.sw.chatgpt.core.create.bean.CreateDetailSelectItemBean

class CreateDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = CreateDetailTypeAdapter()
        // A fragment made without newInstance has no arguments, so requireArguments or the !!
        // throws.
        adapter.setNewInstance(requireArguments().getStringArrayList(TYPES)!!.mapTo(ArrayList()) {
            CreateDetailSelectItemBean(it, false)
        })
        adapter.setOnItemClickListener { _, _, position ->
            adapter.data.forEachIndexed { i, item -> item.isSelect = i == position }
            // A full refresh, since both the old and the new selected rows change.
            adapter.notifyDataSetChanged()
        }
        return RecyclerView(requireContext()).also {
            it.layoutManager = GridLayoutManager(requireContext(), 3)
            it.adapter = adapter
        }
    }

    companion object {
        private const val TYPES = "types"

        fun newInstance(types: ArrayList<String>) = CreateDetailFragment().apply {
            arguments = Bundle().apply { putStringArrayList(TYPES, types) }
        }
    }
}
