/*
 * RecyclerView adapter that shows each Action's text in an item_action row and reports taps by
 * adapter position to one registered listener, which the main screen treats as a menu index.
 */
package com.bribetec.qractions.feature.main

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bribetec.qractions.R
import com.bribetec.qractions.base.abstraction.BaseAdapter
import com.bribetec.qractions.model.Action

class ActionsAdapter: BaseAdapter<Action, ActionsAdapter.ViewHolder>() {

    /**
     * Must be set before any row is tapped, because the click handler reads it unchecked.
     */
    private lateinit var onMenuItemClickListener: OnMenuItemClickListener

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val actionName: TextView = view.findViewById<TextView>(R.id.tvActionName)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(inflate(parent, R.layout.item_action))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.actionName.text = getItem(position).text
        holder.itemView.setOnClickListener {
            // Passes the bound position, so the listener's menuId is the item's index in the list.
            onMenuItemClickListener.onMenuItemClicked(position)
        }
    }

    interface OnMenuItemClickListener {
        fun onMenuItemClicked(menuId: Int)
    }

    fun setOnMenuItemClickListener(onMenuItemClickListener: OnMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener
    }
}
