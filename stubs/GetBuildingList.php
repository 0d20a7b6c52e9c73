<?php
// Stand-in for the app's server endpoint GetBuildingList.php; not the real server.
// GET -> list of ModelBuildingList: bid, bNo, landmark, nomenclature, isDeleted.
require_once __DIR__ . '/store.php';

reply(load_db()['buildings']);
