/*
 * Builds a standalone HTML page of grey shimmering placeholder blocks laid out like a shop screen:
 * a header, a banner, a row of category pills and two product grids. The page carries a meta
 * refresh with a zero-second delay, so the browser shows these placeholders only until it
 * navigates to the given URL. The public function puts the URL into the refresh tag only after the
 * private attribute escaper has processed it. The object holds no state, so every call is
 * independent and returns a fresh string.
 */
package com.alviren.mclaren.presentation.features.shop

/**
 * The only public member is contentSpecificHtml. The escaper is private, so the interpolated URL
 * can reach the markup only through it.
 */
object ShopSkeletonEmbed {
    /**
     * The result is a raw string template. Its one interpolation is the escaped URL, placed inside
     * single quotes within the double-quoted content attribute. trimIndent strips the shared
     * leading indentation. Each skeleton block animates a 200%-wide gradient from position 200% to
     * -200% over 1.8s, which sweeps the light middle band across it. Product images use a
     * padding-bottom of 100%, which makes them square because percentage padding is measured
     * against width. The grids have 2 columns, 3 at a width of 768px or more, and 4 at 1024px or
     * more. The first grid's four cards therefore fill two rows of 2, a row of 3 plus one card, or
     * one row of 4.
     */
    fun contentSpecificHtml(redirectUrl: String): String = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <meta http-equiv="refresh" content="0; url='${escapeHtmlAttribute(redirectUrl)}'">
            <style>
                * {
                    margin: 0;
                    padding: 0;
                    box-sizing: border-box;
                }

                body {
                    background: #FFFFFF;
                    font-family: -apple-system, BlinkMacSystemFont, 'Segoe UI', Roboto, sans-serif;
                    padding: 16px;
                    overflow-x: hidden;
                }

                .skeleton {
                    background: linear-gradient(
                        90deg,
                        #E8E8E8 0%,
                        #F5F5F5 50%,
                        #E8E8E8 100%
                    );
                    background-size: 200% 100%;
                    animation: shimmer 1.8s ease-in-out infinite;
                    border-radius: 8px;
                }

                @keyframes shimmer {
                    0% { background-position: 200% 0; }
                    100% { background-position: -200% 0; }
                }

                /* Header */
                .header {
                    height: 56px;
                    margin-bottom: 16px;
                    display: flex;
                    align-items: center;
                    justify-content: space-between;
                    padding: 0 8px;
                }

                .header-logo {
                    width: 120px;
                    height: 32px;
                }

                .header-icons {
                    display: flex;
                    gap: 12px;
                }

                .header-icon {
                    width: 24px;
                    height: 24px;
                    border-radius: 50%;
                }

                /* Hero Banner */
                .hero-banner {
                    height: 240px;
                    margin-bottom: 24px;
                    border-radius: 12px;
                }

                /* Category Pills */
                .category-pills {
                    display: flex;
                    gap: 8px;
                    margin-bottom: 24px;
                    overflow-x: auto;
                    -webkit-overflow-scrolling: touch;
                    scrollbar-width: none;
                }

                .category-pills::-webkit-scrollbar {
                    display: none;
                }

                .category-pill {
                    min-width: 100px;
                    height: 36px;
                    border-radius: 18px;
                    flex-shrink: 0;
                }

                /* Section Title */
                .section-title {
                    width: 180px;
                    height: 24px;
                    margin-bottom: 16px;
                }

                /* Product Grid */
                .product-grid {
                    display: grid;
                    grid-template-columns: repeat(2, 1fr);
                    gap: 16px;
                    margin-bottom: 24px;
                }

                .product-card {
                    border-radius: 12px;
                    overflow: hidden;
                }

                .product-image {
                    width: 100%;
                    padding-bottom: 100%; /* 1:1 aspect ratio */
                    border-radius: 12px 12px 0 0;
                }

                .product-info {
                    padding: 12px;
                }

                .product-title {
                    width: 100%;
                    height: 16px;
                    margin-bottom: 8px;
                    border-radius: 4px;
                }

                .product-subtitle {
                    width: 70%;
                    height: 14px;
                    margin-bottom: 12px;
                    border-radius: 4px;
                }

                .product-price {
                    width: 50px;
                    height: 18px;
                    border-radius: 4px;
                }

                /* Responsive */
                @media (min-width: 768px) {
                    .product-grid {
                        grid-template-columns: repeat(3, 1fr);
                    }
                }

                @media (min-width: 1024px) {
                    .product-grid {
                        grid-template-columns: repeat(4, 1fr);
                    }
                }
            </style>
        </head>
        <body>
            <!-- Header -->
            <div class="header">
                <div class="skeleton header-logo"></div>
                <div class="header-icons">
                    <div class="skeleton header-icon"></div>
                    <div class="skeleton header-icon"></div>
                    <div class="skeleton header-icon"></div>
                </div>
            </div>

            <!-- Hero Banner -->
            <div class="skeleton hero-banner"></div>

            <!-- Category Pills -->
            <div class="category-pills">
                <div class="skeleton category-pill"></div>
                <div class="skeleton category-pill"></div>
                <div class="skeleton category-pill"></div>
                <div class="skeleton category-pill"></div>
                <div class="skeleton category-pill"></div>
            </div>

            <!-- Section Title -->
            <div class="skeleton section-title"></div>

            <!-- Product Grid -->
            <div class="product-grid">
                <div class="product-card">
                    <div class="skeleton product-image"></div>
                    <div class="product-info">
                        <div class="skeleton product-title"></div>
                        <div class="skeleton product-subtitle"></div>
                        <div class="skeleton product-price"></div>
                    </div>
                </div>

                <div class="product-card">
                    <div class="skeleton product-image"></div>
                    <div class="product-info">
                        <div class="skeleton product-title"></div>
                        <div class="skeleton product-subtitle"></div>
                        <div class="skeleton product-price"></div>
                    </div>
                </div>

                <div class="product-card">
                    <div class="skeleton product-image"></div>
                    <div class="product-info">
                        <div class="skeleton product-title"></div>
                        <div class="skeleton product-subtitle"></div>
                        <div class="skeleton product-price"></div>
                    </div>
                </div>

                <div class="product-card">
                    <div class="skeleton product-image"></div>
                    <div class="product-info">
                        <div class="skeleton product-title"></div>
                        <div class="skeleton product-subtitle"></div>
                        <div class="skeleton product-price"></div>
                    </div>
                </div>
            </div>

            <!-- Second Section -->
            <div class="skeleton section-title"></div>

            <div class="product-grid">
                <div class="product-card">
                    <div class="skeleton product-image"></div>
                    <div class="product-info">
                        <div class="skeleton product-title"></div>
                        <div class="skeleton product-subtitle"></div>
                        <div class="skeleton product-price"></div>
                    </div>
                </div>

                <div class="product-card">
                    <div class="skeleton product-image"></div>
                    <div class="product-info">
                        <div class="skeleton product-title"></div>
                        <div class="skeleton product-subtitle"></div>
                        <div class="skeleton product-price"></div>
                    </div>
                </div>
            </div>
        </body>
        </html>
    """.trimIndent()

    // Keeps the URL from closing the attribute or opening markup; the browser decodes the entities back.
    private fun escapeHtmlAttribute(value: String): String = value
        .replace("&", "&amp;")
        .replace("\"", "&quot;")
        .replace("'", "&#39;")
        .replace("<", "&lt;")
        .replace(">", "&gt;")
}
