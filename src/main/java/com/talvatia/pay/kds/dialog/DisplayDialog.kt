/*
 * Shows the images passed as vararg Ints in a full-screen banner that cycles through them.
 * onCreate inflates the layout, makes saveBtn dismiss the dialog, and calls updateBanner, which
 * sets the banner's timing, style and image loader before giving it the list. The back key cannot
 * close the dialog.
 */
package com.talvatia.pay.kds.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.ImageView
import com.talvatia.pay.kds.R
import com.talvatia.pay.kds.databinding.DialogDisplayBinding
import com.talvatia.pay.kds.utils.GlideHelp
import com.youth.banner.loader.ImageLoader

/**
 *  图片轮播显示
 */
class DisplayDialog(context: Activity, vararg var images: Int) :
    Dialog(context, R.style.fullDialog) {
    var binding: DialogDisplayBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogDisplayBinding.inflate(LayoutInflater.from(context))
        setContentView(binding!!.root)

        binding?.saveBtn?.setOnClickListener {
            dismiss()
        }
        updateBanner()
    }

    fun updateBanner() {
        // Waits 4000 between slides, in the banner library's units, which are milliseconds.
        binding?.bannerView?.setDelayTime(4000)
        binding?.bannerView?.setBannerStyle(1)
        binding?.bannerView?.setImageLoader(object : ImageLoader() {
            override fun displayImage(context: Context, path: Any, imageView: ImageView) {
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // path is one element of images, here an Int resource id, which Glide loads like
                // any other model; FIT_XY stretches it to fill the view.
                GlideHelp.requestManager().load(path).into(imageView)
            }
        })
        // The vararg array is turned into a List because update takes a list of image models.
        binding?.bannerView?.update(images.toList())
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回按钮
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
