/*
 * RecyclerView adapter that renders onboarding pages, one per OnboardingContent in the fixed pages
 * list. Each page view is inflated through data binding, then filled with the page's image loaded
 * by Glide, its title and its description.
 */
package net.talladex.carrier.util.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import net.talladex.carrier.R
import net.talladex.carrier.databinding.LayoutOnboardingPageBinding
import net.talladex.carrier.domain.model.OnboardingContent

class OnBoardingAdapter(
    private val context: Context?, val pages: List<OnboardingContent>
) : RecyclerView.Adapter<OnBoardingAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<LayoutOnboardingPageBinding>(
            LayoutInflater.from(parent.context), R.layout.layout_onboarding_page, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val onboardingContent: OnboardingContent = pages[position]
        // Glide uses the adapter's constructor context, not the view's context, and scales the
        // image to fit inside ivImage.
        Glide.with(context).load(onboardingContent.image).fitCenter().into(holder.binding.ivImage)
        holder.binding.tvTitle.text = onboardingContent.title
        holder.binding.tvDescription.text = onboardingContent.description
    }

    /**
     * Holds the binding so onBindViewHolder can reach the page views directly.
     */
    class ViewHolder(val binding: LayoutOnboardingPageBinding) : RecyclerView.ViewHolder(binding.root)
}
