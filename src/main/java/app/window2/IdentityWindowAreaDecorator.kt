/*
 * A window area decorator that returns the controller it is given unchanged.
 */
package app.window2

import androidx.window.area.WindowAreaController
import androidx.window.area.WindowAreaControllerDecorator

object IdentityWindowAreaDecorator : WindowAreaControllerDecorator {
    override fun decorate(controller: WindowAreaController): WindowAreaController = controller
}
