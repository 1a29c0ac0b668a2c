package br.com.draririo.motorista.camera_handler

import com.otaliastudios.cameraview.size.Size
import com.otaliastudios.cameraview.size.SizeSelector
import com.otaliastudios.cameraview.size.SizeSelectors
import kotlin.math.abs

class CameraSizeSelector : SizeSelector {

    private val desiredPictureWidth = 720
    private val desiredPictureHeight = 1280
    private var targetWidth = 0
    private var targetHeight = 0
    private var ratioDelta = 0F

    /**
     * The result is a mutable copy, because `SizeSelector` must return `MutableList`.
     */
    override fun select(availableSizes: List<Size>): MutableList<Size> {
        return selectWithFilters(availableSizes).toMutableList()
    }

    private fun selectWithFilters(sourceSizes: List<Size>): List<Size> {
        val sizes = getSizes(sourceSizes)

        // If the filter leaves nothing, this falls back to the single biggest size, so the result
        // is never empty when input sizes exist.
        if (sizes.isNullOrEmpty()) {
            return SizeSelectors.biggest().select(sourceSizes)
        }

        return sizes
    }

    private fun getSizes(sourceSizes: List<Size>): List<Size> {
        val validSizes = ArrayList<Size>()

        for (size: Size in sourceSizes) {
            if (abs(size.width.toFloat() / size.height - desiredPictureWidth.toFloat() / desiredPictureHeight) > ratioDelta) continue
            validSizes.add(size)
        }

        return validSizes.sortedWith(sizeComparator)
    }

    /**
     * Sizes are ordered by how close their pixel count is to 720*1280 = 921600. For example,
     * 720x1280 (difference 0) sorts before 1080x1920 (difference 1152000).
     */
    private val sizeComparator = object : Comparator<Size> {
        override fun compare(firstSize: Size?, secondSize: Size?): Int {
            if (firstSize == null || secondSize == null) {
                return -1
            }

            val firstPixels = firstSize.width * firstSize.height
            val secondPixels = secondSize.width * secondSize.height
            val expectedPixels = desiredPictureWidth * desiredPictureHeight

            return when {
                abs(secondPixels - expectedPixels) < abs(firstPixels - expectedPixels) -> 1
                abs(secondPixels - expectedPixels) == abs(firstPixels - expectedPixels) -> 0
                else -> -1
            }
        }
    }
}
