package app.intro

import ads3.AdViewModel

/** View model of the intro screen, shared by its pages through the activity. */
class IntroViewModel : AdViewModel()
