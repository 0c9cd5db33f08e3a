package com.torvifen.ui.newai.subpage

/**
 * Pairs the catalog id being learned with ids already completed.
 */
class DailyClassBean (
    var learningCatalogId:String,
    var doneCatalogIdList:List<String>
)
