package app.ui.color;

import android.graphics.Color;

public class ColorGradient {

	public int startColor, endColor;
	public int startRed, startBlue, startGreen;
	public int endRed, endBlue, endGreen;

	public ColorGradient(int startColor, int endColor) {
		this.startColor = startColor;
		this.endColor = endColor;
		splitComponents();
	}

	public void setEndColor(int color) {
		this.endColor = color;
		splitComponents();
	}

	public void setStartColor(int color) {
		this.startColor = color;
		splitComponents();
	}

	/**
	 * Caches the channels used by interpolate. Re-run it after writing startColor or endColor
	 * directly, since those fields are public.
	 */
	public final void splitComponents() {
		// Source color components
		startRed = Color.red(startColor);
		startBlue = Color.blue(startColor);
		startGreen = Color.green(startColor);

		// Target color components
		endRed = Color.red(endColor);
		endBlue = Color.blue(endColor);
		endGreen = Color.green(endColor);
	}

	public int interpolate(float ratio) {

		// Interpolate each component, rounding to the nearest value
		int red = (int) (startRed + (((endRed - startRed) * ratio) + 0.5));
		int green = (int) (startGreen + (((endGreen - startGreen) * ratio) + 0.5));
		int blue = (int) (startBlue + (((endBlue - startBlue) * ratio) + 0.5));

		// Now create the color based on the ratio for
		// all the components from source and target
		return Color.rgb(red, green, blue);
	}
}
