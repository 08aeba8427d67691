/*
 * View holder for a bullet list row; binding it just puts the given string into the
 * ItemBulletTextBinding's text variable.
 */
package net.talladex.carrier.util.ui

import androidx.databinding.ViewDataBinding
import net.talladex.carrier.base.BaseViewHolder
import net.talladex.carrier.databinding.ItemBulletTextBinding

class BulletTextItemViewHolder(binding: ViewDataBinding) : BaseViewHolder<String>(binding) {

    override fun onBindViewHolder(model: String) {
        (getBinding() as ItemBulletTextBinding).text = model
    }
}
