// Stands in for the navigation bar's menu: appcompat's MenuBuilder.
package shared

typealias AppMenu = androidx.appcompat.view.menu.MenuBuilder
