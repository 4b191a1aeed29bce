#!/bin/sh
# Stand-in for the game's programs (the game is a host program that can't be had
# here): the game, the saved-game player, the viewer, the scenario editor, the
# encyclopedia and the movie player. It prints the command line it was given and ends.
echo "game stand-in: $0 $*"
