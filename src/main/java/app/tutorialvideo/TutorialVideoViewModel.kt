package app.tutorialvideo

import ads3.AdViewModel

/** View model of the tutorial video screen. */
class TutorialVideoViewModel : AdViewModel()
