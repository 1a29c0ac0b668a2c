package br.com.draririo.motorista.cafDetails

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupActionBarWithNavController

import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.R
import br.com.draririo.motorista.home.databinding.CafDetailsActivityBinding

class CafDetailsActivity: BaseActivity() {

    private lateinit var binding: CafDetailsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.binding = CafDetailsActivityBinding.inflate(layoutInflater)

        setContentView(binding.root)

        this.setSupportActionBar(binding.toolbarCafDetailsActivity)

        // The nav host is looked up in the inflated layout, so this must follow setContentView.
        this.findNavController(R.id.fragment_container_caf_details).also { navController ->
            val appBarConfiguration = AppBarConfiguration(
                topLevelDestinationIds = setOf(),
                fallbackOnNavigateUpListener = {
                    false
                })
            // With no top-level destinations, the start destination also shows the Up arrow.
            setupActionBarWithNavController(navController, appBarConfiguration)
        }
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Up from the toolbar acts as Back, so on the start destination it leaves the activity.
        this.binding.toolbarCafDetailsActivity.setNavigationOnClickListener {
            onBackPressed()
        }

        this.setStatusBarColor()
    }

    private fun setStatusBarColor() {
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so that flag is
        // changed first.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
