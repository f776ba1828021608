package com.alviren.mclaren.domain.toolkit.formatter

internal interface GenericFormatter<I, O> {
    fun format(input: I): O
}
