/*
 * Checkbox that can tint its button with colors taken from the current theme instead of a fixed
 * tint. The constructor wraps the context in a theme overlay, then reads an optional buttonTint
 * and the useMaterialThemeColors flag from the attributes. When the flag is on and no tint has
 * been set by the time the view attaches, a four-state tint list is built once from the theme's
 * activated, surface and on-surface colors and applied. setUseMaterialThemeColors switches this on
 * or off later.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.r_2;

import styling.StyledAttributes;

import resources.ColorResources;

import androidx.annotation.Nullable;

import compat.ButtonTintCompat;

import app.theme2.ThemeColors;

import material.R;

import overlay.ThemeOverlay;

/**
 * Checkbox with tool for changing state of color
 */
public class MaterialCheckBox extends r_2 {

	private static final int defStyleRes = R.style.Widget_MaterialCheckBox;
	private boolean useMaterialThemeColors;
	/**
	 * ColorStateList uses the first spec that a view state matches, and a negated attribute means
	 * the state must be absent; these four specs cover every enabled/checked combination, and
	 * their order must match the color array built below.
	 */
	private static final int[][] enabledCheckedStates = new int[][]{
		new int[]{
			android.R.attr.state_enabled, android.R.attr.state_checked},
		new int[]{
			android.R.attr.state_enabled, -android.R.attr.state_checked},
		new int[]{
			-android.R.attr.state_enabled, android.R.attr.state_checked},
		new int[]{
			-android.R.attr.state_enabled, -android.R.attr.state_checked},};
	@Nullable
	private ColorStateList materialThemeTintList;

	public MaterialCheckBox(@NonNull Context context) {
		this(context, null);
	}

	public MaterialCheckBox(@NonNull Context context, @Nullable AttributeSet attributeSet) {
		this(context, attributeSet, R.attr.checkboxStyle);
	}

	public MaterialCheckBox(@NonNull Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
		// The overlay is applied inside the super call, so getContext below returns the wrapped,
		// themed context for the attribute reads.
		super(ThemeOverlay.wrap(context, attributeSet, defStyleAttr, defStyleRes), attributeSet, defStyleAttr);
		Context themedContext = getContext();
		TypedArray typedArray = StyledAttributes.obtain(themedContext, attributeSet, R.styleable.MaterialCheckBox, defStyleAttr, defStyleRes);
		int buttonTintIndex = R.styleable.MaterialCheckBox_buttonTint;
		// Only an explicitly supplied tint is applied, so when the attribute is absent the
		// button's existing tint stays as it is.
		if (typedArray.hasValue(buttonTintIndex)) {
			ButtonTintCompat.setButtonTintList(this, ColorResources.getColorStateList(themedContext, typedArray, buttonTintIndex));
		}
		useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
		typedArray.recycle();
	}

	private ColorStateList getMaterialThemeColorsTintList() {
		// The list is built once per instance on first use, so later theme changes do not refresh
		// the cached colors.
		if (materialThemeTintList == null) {
			int activatedColor = ThemeColors.resolveViewColor(this, R.attr.colorActivated);
			int onSurfaceColor = ThemeColors.resolveViewColor(this, R.attr.colorOnSurface);
			int surfaceColor = ThemeColors.resolveViewColor(this, R.attr.colorSurface);
			int[][] states = enabledCheckedStates;
			int[] checkedStatesColors = new int[states.length];
			// Each state's color is layered over the surface color with its own alpha.
			checkedStatesColors[0] = ThemeColors.overlayColorWithAlpha(surfaceColor, activatedColor, 1.0f);
			// Unchecked enabled uses on-surface at 0.54; both disabled states use 0.38, so a
			// disabled box looks the same whether it is checked or not.
			checkedStatesColors[1] = ThemeColors.overlayColorWithAlpha(surfaceColor, onSurfaceColor, 0.54f);
			checkedStatesColors[2] = ThemeColors.overlayColorWithAlpha(surfaceColor, onSurfaceColor, 0.38f);
			checkedStatesColors[3] = ThemeColors.overlayColorWithAlpha(surfaceColor, onSurfaceColor, 0.38f);
			materialThemeTintList = new ColorStateList(states, checkedStatesColors);
		}
		return materialThemeTintList;
	}

	public boolean isUseMaterialThemeColors() {
		return useMaterialThemeColors;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// A tint that is already set, whether from the buttonTint attribute or a setter, takes
		// precedence over theme colors.
		if (useMaterialThemeColors && ButtonTintCompat.getButtonTintList(this) == null) {
			setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean enabled) {
		useMaterialThemeColors = enabled;
		if (enabled) {
			ButtonTintCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
		} else {
			// Turning the feature off clears the tint to null instead of restoring any earlier
			// tint.
			ButtonTintCompat.setButtonTintList(this, null);
		}
	}
}
