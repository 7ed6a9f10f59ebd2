package com.renrafen.library.util.decoration

/** Where DefaultDecoration puts its spacing. */
enum class DividerOrientation {
    /** Between the rows of a vertical list. */
    HORIZONTAL,

    /** Between the columns of a horizontal list. */
    VERTICAL,

    /** Between the cells of a grid. */
    GRID
}
