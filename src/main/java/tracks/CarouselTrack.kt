package tracks

/**
 * What a carousel or its header stands for; handed back to listeners on clicks.
 */
interface CarouselTrack
