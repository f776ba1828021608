/*
 * Flattens a tree of content nodes into one Compose AnnotatedString. A nested recursive function
 * walks the nodes depth-first and appends to a single shared builder, so the output keeps the
 * order of the document. Each Text node's marks are folded into one SpanStyle. The text is wrapped
 * in a clickable link annotation when it lies under a Hyperlink, and an icon placeholder follows
 * text under internal links. Containers pass the current link down unchanged, Hyperlink nodes
 * replace it for their children, and horizontal rules add nothing.
 */
package com.alviren.mclaren.toolkit.richtext

import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle

import com.alviren.mclaren.domain.common.model.content.BranchNode
import com.alviren.mclaren.domain.common.model.content.ContentNode
import com.alviren.mclaren.domain.common.model.content.HorizontalRule
import com.alviren.mclaren.domain.common.model.content.Hyperlink
import com.alviren.mclaren.domain.common.model.content.Link
import com.alviren.mclaren.domain.common.model.content.Text
import com.alviren.mclaren.domain.common.model.content.TextMark

/**
 * Placeholder id written after internal-link text. StyledText's default inline content map uses
 * this same key to draw the icon, so both sides must agree.
 */
const val INTERNAL_LINK_ICON_TAG = "INTERNAL_LINK_ICON"
fun buildAnnotatedStringFromNodes(
    nodes: List<ContentNode>,
    hyperlinkColor: Color,
    onLinkClick: (Link) -> Unit,
    parentLink: Link? = null
): AnnotatedString {
    val builder = AnnotatedString.Builder()

    // Closes over the builder, hyperlinkColor and onLinkClick. currentLink is the link of the
    // nearest enclosing Hyperlink, or parentLink at the top level.
    fun appendNodes(toAppendNodes: List<ContentNode>, currentLink: Link?) {
        toAppendNodes.forEach { node ->
            when (node) {
                is Text -> {
                    // 1. 预计算样式
                    val styles = node.marks
                    // Marks are applied one at a time, so a later mark wins for the same property.
                    // For example, SUPERSCRIPT followed by SUBSCRIPT ends as subscript.
                    var spanStyle = SpanStyle()
                    // Decorations are collected first because setting textDecoration per mark
                    // would keep only the last one. UNDERLINE plus STRIKETHROUGH gives both lines.
                    val decorations = mutableListOf<TextDecoration>()

                    styles.forEach { markType ->
                        when (markType) {
                            TextMark.BOLD -> spanStyle = spanStyle.copy(fontWeight = FontWeight.Bold)
                            TextMark.ITALIC -> spanStyle = spanStyle.copy(fontStyle = FontStyle.Italic)
                            TextMark.UNDERLINE -> decorations.add(TextDecoration.Underline)
                            TextMark.STRIKETHROUGH -> decorations.add(TextDecoration.LineThrough)
                            // The gray background is fixed and does not follow the theme.
                            TextMark.CODE -> {
                                spanStyle = spanStyle.copy(
                                    fontFamily = FontFamily.Monospace,
                                    background = Color.LightGray // 代码背景色
                                )
                            }

                            TextMark.SUPERSCRIPT -> {
                                spanStyle = spanStyle.copy(baselineShift = BaselineShift.Superscript)
                            }

                            TextMark.SUBSCRIPT -> {
                                spanStyle = spanStyle.copy(baselineShift = BaselineShift.Subscript)
                            }

                            TextMark.LINK_COLOR -> {
                                spanStyle = spanStyle.copy(color = hyperlinkColor)
                            }
                        }
                    }

                    // When there are no decoration marks, textDecoration stays unset and is
                    // inherited from the surrounding text style.
                    if (decorations.isNotEmpty()) {
                        spanStyle = spanStyle.copy(
                            textDecoration = TextDecoration.combine(decorations)
                        )
                    }

                    // 2. 统一处理点击样式（LinkStyle）和普通样式（Style）
                    if (currentLink != null) {
                        // 情况 A: 当前文本属于链接内部
                        // 使用 Link Annotation 包裹，添加点击事件
                        // 注意：TextLinkStyles 会覆盖默认样式，所以我们把刚才计算好的 spanStyle (包含加粗/斜体) 传进去
                        val linkStyle = TextLinkStyles(
                            style = spanStyle,
                        )

                        // Each Text node gets its own annotation. A Hyperlink over "Visit " and a
                        // bold "Google" becomes two adjacent clickable ranges, and both call
                        // onLinkClick with the same Link.
                        builder.withLink(
                            link = LinkAnnotation.Clickable(
                                // tag 带有链接类型前缀
                                tag = when (currentLink) {
                                    is Link.External -> "external:${currentLink.url}"
                                    is Link.Internal -> "internal:${currentLink.path}"
                                    // Invalid links still become clickable with an empty tag, and
                                    // their clicks still reach onLinkClick.
                                    Link.Invalid -> ""
                                },
                                styles = linkStyle,
                                linkInteractionListener = {
                                    onLinkClick(currentLink)
                                }
                            )
                        ) {
                            builder.append(node.value)
                        }
                    } else {
                        // 情况 B: 普通文本
                        // 只应用当前的 spanStyle
                        builder.withStyle(spanStyle) {
                            builder.append(node.value)
                        }
                    }
                    // This runs outside withLink, so the icon is not part of the clickable range.
                    // It is appended after every Text node under an internal link, so a link with
                    // two text children gets two icons.
                    if (currentLink is Link.Internal) {
                        builder.appendInlineContent(id = INTERNAL_LINK_ICON_TAG, alternateText = "[icon]")
                    }
                }

                is Hyperlink -> {
                    // 当遇到 Hyperlink 节点时，它内部的所有子节点都视为链接内容
                    // 递归传入该节点自身的 link
                    // 这确保了 "Visit <b>Google</b> now" 这样的嵌套结构也能被正确识别为链接
                    node.children.let { appendNodes(it, node.link) }
                }

                is BranchNode -> {
                    // 处理普通的容器节点

                    // 1. 直接递归，不处理块级样式（如 padding, margin, bullet）
                    // 因为 buildAnnotatedStringFromNodes 返回的是 AnnotatedString，它是纯文本流，无法表达块级布局。
                    // 这会导致列表项会粘连在一起（如 "ItemAItemB"），需在 UI 层处理间距。
                    node.children.let { appendNodes(it, currentLink) }
                }

                HorizontalRule -> {
                    // 分隔线不输出任何文本
                }
            }
        }
    }

    // 开始递归，传入初始的 parentLink
    appendNodes(nodes, parentLink)

    return builder.toAnnotatedString()
}
