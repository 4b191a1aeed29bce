#!/bin/sh
# Stand-in for the movie script of an installed copy: it prints the movie it was
# handed and ends.
echo "movie script stand-in: $0 $*"
