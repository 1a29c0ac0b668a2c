package br.com.draririo.motorista

import android.app.Application
import android.content.res.AssetManager
import java.util.Properties
import org.robolectric.Shadows.shadowOf

/**
 * The device's part of installing the app, under Robolectric: registers the feature splits that
 * the build made (splits.properties, written by build/prepare.py) as installed, where Play Core's
 * installedModules reads them (PackageInfo.splitNames), and adds their resource APKs to the app's
 * assets, as the system does for an installed split.
 */
object AppHost {
    fun installSplits(app: Application) {
        val splits = Properties().apply {
            AppHost::class.java.getResourceAsStream("/splits.properties")?.use { load(it) }
        }
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).splitNames =
            splits.stringPropertyNames().sorted().toTypedArray()
        val addAssetPath = AssetManager::class.java.getMethod("addAssetPath", String::class.java)
        splits.values.toSet().forEach { addAssetPath.invoke(app.assets, it) }
    }
}
