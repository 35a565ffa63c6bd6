/*
 * Ad-enabled view model for the library screen, with no members of its own.
 */
package app.garvorix

import ads3.AdViewModel

class LibraryBase : AdViewModel()
