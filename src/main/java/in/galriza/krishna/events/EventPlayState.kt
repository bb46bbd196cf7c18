package `in`.galriza.krishna.events

/**
 * A play-state command for the player: 1 toggles play and pause, 2 goes to the previous track,
 * 3 to the next.
 */
class EventPlayState(val state: Int)
