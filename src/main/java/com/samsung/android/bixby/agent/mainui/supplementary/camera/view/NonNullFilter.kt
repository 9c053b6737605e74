package com.samsung.android.bixby.agent.mainui.supplementary.camera.view

import android.graphics.SurfaceTexture
import android.view.TextureView

/**
 * Surface texture listener of [Camera2Preview]: opens the camera once the texture is available
 * and keeps the transform in step with the view size.
 */
class NonNullFilter(private val preview: Camera2Preview, private val type: Int) :
    TextureView.SurfaceTextureListener {

    override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
        preview.openCamera(width, height)
    }

    override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
        preview.configureTransform(width, height)
    }

    override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

    override fun onSurfaceTextureUpdated(texture: SurfaceTexture) = Unit
}
