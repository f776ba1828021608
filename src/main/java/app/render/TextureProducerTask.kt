/*
 * Runs one of two actions on a TextureProducer, selected by kind.
 */
package app.render

import androidx.graphics.lowlatency.TextureProducer

class TextureProducerTask(
    private val producer: TextureProducer,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 ->
                producer.run {
                    // The decrement comes before the check, so f at 1 becomes 0 and can trigger
                    // the release on this same run.
                    f--
                    if (d && e.isEmpty() && f <= 0) {
                        k.release()
                        g.quit()
                    } else {
                        producer.a()
                    }
                }

            else -> producer.e.clear()
        }
    }
}
