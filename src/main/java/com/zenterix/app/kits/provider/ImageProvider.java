/*
 * Declares a FileProvider subclass that adds no behaviour of its own.
 */
package com.zenterix.app.kits.provider;

import androidx.core.content.FileProvider;

public class ImageProvider extends FileProvider {
}
