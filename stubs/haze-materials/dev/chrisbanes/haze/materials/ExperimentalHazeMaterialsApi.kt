// Stand-in: the opt-in marker of haze-materials (dev.chrisbanes.haze:haze-materials-android), which
// isn't served; the tree holds a copy of its HazeMaterials presets, which this marker annotates.
package dev.chrisbanes.haze.materials

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalHazeMaterialsApi
