package com.alviren.mclaren.repository

/**
 * A marker interface for identifying repositories.
 */

interface Repository
