/*
 * Builds a FrameLayout that inflates a layout holding a MaterialButton (btnBar) and a badge
 * TextView (tvBadge), then styles both from XML attributes. The constructor attaches the layout
 * first, sets the badge to 0 and shows it, and then reads the attributes. This order matters
 * because binding must exist before setAttrs touches the views. Text is hidden by setting its size
 * to 0 px and shown by using the default_text_size dimension.
 */
package net.talladex.carrier.util.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import net.talladex.carrier.R
import net.talladex.carrier.databinding.CustomBadgedButtonBinding

class CustomBadgeButton : FrameLayout {
	
	/**
	 * Stored through BadgeCountProperty. The constructor copies the value into tvBadge once.
	 */
	var badgeCount: Int by BadgeCountProperty(0, 0, this)
	private lateinit var binding: CustomBadgedButtonBinding
	
	constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
		binding = CustomBadgedButtonBinding.inflate(
			context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
			this,
			true
		)
		
		badgeCount = 0
		binding.tvBadge.text = badgeCount.toString()
		
		setAttrs(attributeSet)
	}
	
	@SuppressLint("ResourceType")
	private fun setAttrs(attributeSet: AttributeSet) {
		val array = context.obtainStyledAttributes(attributeSet, R.styleable.CustomBadgeButton)
		
		val badgeColor =
			array.getColor(
				R.styleable.CustomBadgeButton_badgeTextColour,
				ContextCompat.getColor(context, android.R.color.white)
			)
		
		// Falls back to the close icon when buttonIcon is not set.
		val iconResource = array.getResourceId(R.styleable.CustomBadgeButton_buttonIcon, R.drawable.ic_close_black_24dp)
		
		// The raw integer goes straight to iconGravity, so XML values must match MaterialButton's
		// ICON_GRAVITY constants.
		val iconGravity =
			array.getInteger(R.styleable.CustomBadgeButton_buttonIconGravity, MaterialButton.ICON_GRAVITY_TEXT_END)
		
		val iconColor =
			array.getColor(R.styleable.CustomBadgeButton_buttonIconColour, ContextCompat.getColor(context,
				android.R.color.black))
		
		val buttonText =
			array.getString(R.styleable.CustomBadgeButton_buttonText)
		val visibleText =
			array.getBoolean(R.styleable.CustomBadgeButton_visibleText, true)
		
		val textColor =
			array.getColor(R.styleable.CustomBadgeButton_buttonTextColour, ContextCompat.getColor(context,
				android.R.color.black))
		
		setVisibleText(visibleText)
		
		binding.btnBar.text = buttonText
		
		// tooltipText exists only from API 26, so older devices show the label without a tooltip.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			binding.btnBar.tooltipText = buttonText
			
		}
		
		binding.btnBar.setIconResource(iconResource)
		
		binding.btnBar.setIconTint(
			ColorStateList.valueOf(iconColor)
		)
		binding.btnBar.iconGravity = iconGravity
		
		(binding.tvBadge.background as GradientDrawable).setColor(ContextCompat.getColor(context,
			R.color.colorPrimary))
		
		binding.tvBadge.setTextColor(
			badgeColor
		)
		binding.btnBar.setTextColor(
			textColor
		)
		
		
		// Recycled only after every value has been read; the TypedArray must not be used
		// afterwards.
		array.recycle()

	}
	
	private fun setTextSize(textSize: Float) {
		// COMPLEX_UNIT_PX treats the value as raw pixels, so 0f shrinks the text to nothing.
		binding.btnBar.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
	}
	
	fun setIconGravity(gravity: Int) {
		binding.btnBar.iconGravity = gravity
		
	}
	
	fun setVisibleText(state: Boolean) {
		// getDimension already returns pixels, which matches the pixel unit used by setTextSize.
		if (state) setTextSize(resources.getDimension(R.dimen.default_text_size))
		else setTextSize(0f)
	}
}
