/*
 * Extends MaterialButton with two labels and a loading flag. While loading, the button is disabled
 * and shows loadingText; otherwise it is enabled and shows idleText. XML attributes can set both
 * texts, the starting flag and loadingState at inflation, and updateButtonText then applies them.
 * setIsLoading changes the flag and refreshes the button, while setLoading only stores the flag
 * until the next refresh.
 */
package net.talladex.carrier.util.widget

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import net.talladex.carrier.R

class ProgressButton(context: Context, attributeSet: AttributeSet?) :
	MaterialButton(context, attributeSet) {
	
	var idleText: String = ""
	var loadingText: String = "در حال بارگذاری"
	private var loading: Boolean = false
	
	/**
	 * Only stored here; the enabled state and the text depend on the loading flag alone.
	 */
	var loadingState: LoadingState = LoadingState.IDLE
	
	fun updateButtonText() {
		if (!loading) {
			isEnabled = true
			text = idleText
		} else {
			isEnabled = false
			text = loadingText
		}
	}
	
	enum class LoadingState {
		IDLE, LOADING
	}
	
	fun setIsLoading(b: Boolean) {
		loading = b
		updateButtonText()
	}

	
	init {
		attributeSet?.let {
			val array = context.obtainStyledAttributes(attributeSet, R.styleable.ProgressButton)
			for (i in 0 until array.indexCount) {
				val index = array.getIndex(i)
				when (index) {
					
					R.styleable.ProgressButton_idleButtonText -> {
						// If the attribute string is null, the button's current text is used as
						// the idle label.
						idleText = array.getString(index) ?: text.toString()
					}
					R.styleable.ProgressButton_loadingButtonText -> {
						loadingText = array.getString(index) ?: loadingText
					}
					R.styleable.ProgressButton_loading -> {
						loading = array.getBoolean(index, false)
					}
					R.styleable.ProgressButton_loadingState -> {
						// 0 maps to IDLE, and any other integer maps to LOADING.
						loadingState = if (array.getInteger(index, 0) == 0) LoadingState.IDLE else LoadingState.LOADING
					}
				}
			}
			
			array.recycle()
		}
		// Runs even with no attribute set, so a button created from code starts enabled with the
		// empty idleText.
		updateButtonText()
		
	}
	
	
	fun setLoading(b: Boolean) {
		loading = b
	}
}
