package placement

/**
 * Handle of the ads and analytics services that callers pass to reach them; which placement is
 * passed does not change what they get.
 */
object AdPlacement
