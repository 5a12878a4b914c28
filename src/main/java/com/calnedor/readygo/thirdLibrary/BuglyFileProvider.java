/*
 * Adds nothing to FileProvider, so it serves files exactly as FileProvider does.
 */
package com.calnedor.readygo.thirdLibrary;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
