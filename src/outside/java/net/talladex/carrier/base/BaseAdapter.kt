/*
 * Shows a list in a RecyclerView using one fixed layout and one view holder type. Each row
 * inflates the bullet-text layout through data binding and builds a BulletTextItemViewHolder by
 * reflection. The item at that position is then handed to the holder's onBindViewHolder. The list
 * is taken from the source once, at construction.
 */
package net.talladex.carrier.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.zzab
import java.lang.reflect.InvocationTargetException
import net.talladex.carrier.R
import net.talladex.carrier.util.ui.BulletTextItemViewHolder

class BaseAdapter(source: zzab) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val layoutId: Int
    val vhClass: Class<*>
    val itemList: List<*>

    init {
        layoutId = R.layout.item_bullet_text
        vhClass = BulletTextItemViewHolder::class.java
        itemList = source.zza
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val bind = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, layoutId, parent, false)
        // The view holder class is created by reflection through its (ViewDataBinding) constructor
        val baseVh: BaseViewHolder? = try {
            // The holder class must have a public constructor taking exactly ViewDataBinding, or
            // NoSuchMethodException is thrown.
            val ctor = vhClass.getConstructor(ViewDataBinding::class.java)

            ctor.newInstance(bind) as BaseViewHolder
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
            null
        } catch (e: InstantiationException) {
            e.printStackTrace()
            null
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
            null
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
            null
        }

        return baseVh!!
    }

    /**
     * Every holder comes from onCreateViewHolder as a BaseViewHolder, so this cast holds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).onBindViewHolder(itemList[position])
    }

}
