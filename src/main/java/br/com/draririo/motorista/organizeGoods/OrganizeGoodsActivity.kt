package br.com.draririo.motorista.organizeGoods

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import br.com.draririo.motorista.BaseActivity
import br.com.draririo.motorista.home.databinding.ActivityOrganizeGoodsBinding

class OrganizeGoodsActivity : BaseActivity() {

    private val viewModel by viewModels<OrganizeGoodsViewModel>()
    private lateinit var binding: ActivityOrganizeGoodsBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrganizeGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor()

    }

    // Draws the layout behind a transparent, non-translucent status bar
    @Suppress("DEPRECATION")
    private fun setStatusBarColor() {
        // Lets content draw under the status bar while insets stay stable when system bars change.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // The translucent flag must be off or the statusBarColor set below is ignored.
        setWindowFlag(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, false)
        window.statusBarColor = Color.TRANSPARENT
    }
}
