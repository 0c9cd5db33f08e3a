/*
 * Supplies the shared MyModel as a no-argument function by returning MyModel.instance on each
 * call.
 */
package com.torvifen.ui.mine.api

internal object MyModelProvider : () -> MyModel {
    override fun invoke(): MyModel {
        return MyModel.instance
    }

}
