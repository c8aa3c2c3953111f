/*
 * Declares an interface that Dagger treats as an assisted factory, with no factory methods
 * declared.
 */
package com.melsania.logger.di

import dagger.assisted.AssistedFactory

@AssistedFactory
interface ApiHelperFactory
