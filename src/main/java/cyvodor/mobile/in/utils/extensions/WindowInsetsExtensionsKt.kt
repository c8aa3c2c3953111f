package cyvodor.mobile.`in`.utils.extensions
