package com.zenterix.vico.receiver;

import androidx.core.content.FileProvider;

/**
 * Empty subclass; all behavior comes from the androidx FileProvider base class.
 */
public class VicoFileProvider extends FileProvider {
}
