/*
 * Declares an empty package-private class with no fields, methods or behaviour.
 */
package cz.lantevan.stopsmoking;

class EmptyHolder {}
