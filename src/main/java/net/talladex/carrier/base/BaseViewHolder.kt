/*
 * Base for view holders that bind an untyped item and expose optional click and long-click
 * callbacks taking the item and its view.
 */
package net.talladex.carrier.base

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var binding: ViewDataBinding
    var clickCallback: ((Any, View) -> Unit?)? = null
    var longClickCallback: ((Any, View) -> Unit?)? = null
    abstract fun onBindViewHolder(item: Any?)
}
