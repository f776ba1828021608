package com.alviren.mclaren.domain.toolkit.formatter

interface GenericFormatter<I, O> {
    fun format(input: I): O
}
