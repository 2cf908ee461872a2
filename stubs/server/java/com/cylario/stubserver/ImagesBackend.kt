/*
 * Stand-in for the image hosts (club logos, player photos, news and gallery pictures, sponsors):
 * any `images/...png` path answers a small solid-colour PNG whose colour follows the file name,
 * so every image load succeeds and different pictures look different.
 */
package com.cylario.stubserver

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class ImagesBackend : Backend {

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET" || !request.path.endsWith(".png")) return null
        val name = request.path.substringAfterLast('/')
        val hue = (name.hashCode() and 0x7fffffff) % 360 / 360f
        val image = BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB)
        val rgb = Color.HSBtoRGB(hue, 0.6f, 0.8f)
        for (x in 0 until SIZE) for (y in 0 until SIZE) image.setRGB(x, y, rgb)
        val png = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        return StubResponse(200, png, "image/png")
    }

    companion object {
        private const val SIZE = 32
    }
}
