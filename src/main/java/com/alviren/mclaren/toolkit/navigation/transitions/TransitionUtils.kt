/*
 * Turns a move between two route strings into a horizontal direction by comparing their positions
 * in an ordered list of NavigationRoute entries: moving to a later entry gives RtL, to an earlier
 * one LtR. getTransitionDirection first tries exact string matches. If either route is absent, it
 * extracts a graph name from each route and falls back to the looser matching in
 * findBestMatchingRouteIndex. All four slide transition builders call it and use
 * DEFAULT_ANIMATION_TIME_MILLIS as their tween duration.
 */
package com.alviren.mclaren.toolkit.navigation.transitions

import com.alviren.mclaren.toolkit.navigation.NavigationRoute
import com.alviren.mclaren.toolkit.navigation.transitions.model.RouteTransition
import com.alviren.mclaren.toolkit.navigation.transitions.model.TransitionDirection
import kotlinx.collections.immutable.ImmutableList

object TransitionUtils {
    const val DEFAULT_ANIMATION_TIME_MILLIS = 400

    /**
     * Finds a route's index in stages and returns at the first hit: exact full route; then, only
     * when graphName is non-empty, exact graph name and any route string containing it; then the
     * partial fallback. Returns -1 when nothing matches.
     */
    internal fun findBestMatchingRouteIndex(
        graphName: String,
        fullRoute: String,
        navigationRoutes: ImmutableList<NavigationRoute>
    ): Int {
        // correspondance exacte de la route complète
        val routeIndex = navigationRoutes.indexOfFirst { it.route.toString() == fullRoute }
        if (routeIndex >= 0) return routeIndex

        if (graphName.isNotEmpty()) {
            // recherche de correspondance exacte de graphe
            val exactGraphIndex = navigationRoutes.indexOfFirst { it.route.toString() == graphName }
            if (exactGraphIndex >= 0) return exactGraphIndex

            // recherche de graphe par suffixe ou sous-chaîne
            val graphIndex = navigationRoutes.indexOfFirst {
                val routeString = it.route.toString()
                routeString.endsWith(graphName) || routeString.contains(graphName)
            }
            if (graphIndex >= 0) return graphIndex
        }

        // utiliser un "fallback", comparaison partielle
        return navigationRoutes.indexOfFirst { route ->
            val routePattern = route.route.toString()
            // Any single non-empty dot segment of the pattern found in fullRoute, ignoring case,
            // is enough. With entries "home" and "settings", fullRoute "com.app.settings.Screen"
            // matches index 1, and a segment that many routes share, such as a package prefix,
            // matches the first entry that has it.
            val routeParts = routePattern.split(".").filter { it.isNotEmpty() }

            // vérifier qu'au moins un fragment non vide est présent dans l'URL complète
            routePattern.isNotEmpty() && fullRoute.contains(
                routePattern,
                ignoreCase = true
            ) ||
                    routeParts.any { part ->
                        fullRoute.contains(part, ignoreCase = true)
                    }
        }
    }

    internal fun getTransitionDirection(
        initialRoute: String?,
        targetRoute: String?,
        navigationRoutes: ImmutableList<NavigationRoute>?
    ): TransitionDirection {
        // Null routes or a null list give NotFound, so every caller falls back to a fade.
        if (initialRoute == null || targetRoute == null || navigationRoutes == null) {
            return TransitionDirection.NotFound
        }

        // première tentative de correspondance exacte
        val initialIndex = navigationRoutes.indexOfFirst { it.route.toString() == initialRoute }
        val targetIndex = navigationRoutes.indexOfFirst { it.route.toString() == targetRoute }

        // si les indices sont invalides, essayer une autre approche
        if (initialIndex < 0 || targetIndex < 0) {
            // récupérer les graphes de navigation
            val graphPattern = "\\.nav\\.(\\w+Graph)".toRegex()

            // For example, "com.app.nav.ProfileGraph.Edit" yields "ProfileGraph". Without a
            // ".nav." segment the name is empty, and the last dot segment ending in "Graph" is
            // used instead, or an empty string if there is none.
            val initialGraphName =
                graphPattern.find(initialRoute)?.groupValues?.get(1) ?: ""
            val targetGraphName = graphPattern.find(targetRoute)?.groupValues?.get(1) ?: ""

            // à défaut, prendre le dernier segment se terminant par "Graph"
            val initialGraphBase = if (initialGraphName.isEmpty()) {
                initialRoute.split(".").findLast { it.endsWith("Graph") } ?: ""
            } else {
                initialGraphName
            }

            val targetGraphBase = if (targetGraphName.isEmpty()) {
                targetRoute.split(".").findLast { it.endsWith("Graph") } ?: ""
            } else {
                targetGraphName
            }

            val (initialGraph, targetGraph) = RouteTransition(initialGraphBase, targetGraphBase)

            // Both indices are recomputed here, including one that may already have matched
            // exactly above.
            val bestInitialIndex = findBestMatchingRouteIndex(initialGraph, initialRoute, navigationRoutes)
            val bestTargetIndex = findBestMatchingRouteIndex(targetGraph, targetRoute, navigationRoutes)

            // vérifier que les indices sont valides et différents
            return if (bestInitialIndex >= 0 && bestTargetIndex >= 0 && bestInitialIndex != bestTargetIndex) {
                if (bestTargetIndex - bestInitialIndex > 0) {
                    TransitionDirection.RtL
                } else {
                    TransitionDirection.LtR
                }
            } else {
                TransitionDirection.NotFound
            }
        }

        // si les indices sont valides et différents, déterminer la direction
        return if (initialIndex != targetIndex) {
            // Example: initial index 1 and target index 3 give 3 - 1 = 2 > 0, so RtL; equal
            // indices give NotFound.
            if (targetIndex - initialIndex > 0) {
                TransitionDirection.RtL
            } else {
                TransitionDirection.LtR
            }
        } else {
            TransitionDirection.NotFound
        }
    }
}
