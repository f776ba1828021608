/*
 * Turns each connectivity status it receives into one debug log line through the view model's
 * logger. A connected status gives the network type and validation flag, plus bandwidth only when
 * known; a no-network status gives a fixed disconnect message.
 */
package app.main

import com.alviren.mclaren.domain.connectivity.ConnectivityStatus
import com.alviren.mclaren.main.MainViewModel
import kotlinx.coroutines.flow.FlowCollector

class ConnectivityLogCollector(private val viewModel: MainViewModel) : FlowCollector<ConnectivityStatus> {
    override suspend fun emit(value: ConnectivityStatus) {
        when (value) {
            is ConnectivityStatus.Connected -> {
                viewModel.logger.d(
                    buildString {
                        append("Network Connected: ${value.type.name}")
                        append(", validated: ${value.isValidated}")
                        // Missing bandwidth values are left out, and toInt() cuts off any
                        // fraction, so 1500.7 logs as ", up: 1500Kbps".
                        value.upstreamBandwidthKbps?.let {
                            append(", up: ${it.toInt()}Kbps")
                        }
                        value.downstreamBandwidthKbps?.let {
                            append(", down: ${it.toInt()}Kbps")
                        }
                    },
                )
            }
            ConnectivityStatus.NoNetwork -> {
                viewModel.logger.d("Network Disconnected")
            }
        }
    }
}
