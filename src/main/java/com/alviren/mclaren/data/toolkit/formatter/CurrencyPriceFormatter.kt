/*
 * Turns a currency code and a raw price string into a locale-formatted money string, falling back
 * to plain "code price" text when the price is not numeric or the code is unknown.
 */
package com.alviren.mclaren.data.toolkit.formatter

import com.alviren.mclaren.domain.toolkit.formatter.CurrencyFormatter
import com.alviren.mclaren.domain.toolkit.formatter.GenericFormatter
import org.koin.core.annotation.Single
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

@Single
@CurrencyFormatter
class CurrencyPriceFormatter(
    private val locale: Locale = Locale.getDefault()
) : GenericFormatter<Pair<String, String>, String> {
    override fun format(input: Pair<String, String>): String {

        val currencyCode = input.first
        val priceString = input.second

        return runCatching {
            // A non-numeric price returns straight from format; an unknown code makes
            // Currency.getInstance throw, which is caught below. E.g. ("EUR", "12.5") with
            // Locale.US gives "€12.50".
            val price = priceString.toDoubleOrNull() ?: return "$currencyCode $priceString"

            NumberFormat.getCurrencyInstance(locale).apply {
                currency = Currency.getInstance(currencyCode)
            }.format(price)
        }.getOrElse {
            "$currencyCode $priceString"
        }
    }
}
