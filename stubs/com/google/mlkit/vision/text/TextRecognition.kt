// Local stand-in for ML Kit text recognition (not served here): the text blocks are those the
// photo's description names (see InputImage).
package com.google.mlkit.vision.text

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

class Text internal constructor(val textBlocks: List<TextBlock>) {
    class TextBlock internal constructor(val text: String)
}

class TextRecognizer internal constructor() {
    fun process(image: InputImage): Task<Text> =
        Tasks.forResult(Text(image.described("text").map { Text.TextBlock(it) }))

    fun close() {}
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptions) = TextRecognizer()
}
