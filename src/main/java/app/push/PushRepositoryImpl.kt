/*
 * Implements PushApi, which declares no members, so the class needs no body.
 */
package app.push

import app.push.api.PushApi

class PushRepositoryImpl : PushApi
