/*
 * Base for RecyclerView adapters that keeps the item list and pairs each change with the matching
 * notify call, so subclasses only create and bind view holders.
 */
package com.bribetec.qractions.base.abstraction

import android.support.annotation.LayoutRes
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * A list passed in is used directly, not copied, so the caller's list changes along with the
 * adapter.
 */
abstract class BaseAdapter<M, VH: RecyclerView.ViewHolder>(private val items: MutableList<M> = mutableListOf()): RecyclerView.Adapter<VH>() {

    override fun getItemCount() = items.size

    fun add(item: M){
        items.add(item)
        notifyItemInserted(items.size - 1)
    }

    fun add(items: List<M>){
        // The start is read before addAll: with 3 items and 2 added, positions 3 to 4 are
        // notified.
        val positionStart = this.items.size
        this.items.addAll(items)
        notifyItemRangeInserted(positionStart, items.size)
    }

    fun replace(position: Int, item: M){
        items[position] = item
        notifyItemChanged(position)
    }

    fun replace(items: List<M>){
        // Copied first, as items may be this adapter's own list, which clear() would empty.
        val newItems = items.toList()
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): M = items[position]

    /**
     * Returns the live backing list, so it reflects later changes.
     */
    fun getItems(): List<M> = items

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    protected fun inflate(parent: ViewGroup, @LayoutRes layoutRes: Int): View = LayoutInflater
            .from(parent.context)
            .inflate(layoutRes, parent, false)
}
